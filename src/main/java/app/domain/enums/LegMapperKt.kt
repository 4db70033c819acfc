package app.domain.enums

import app.navigation10.LegAdmin
import app.navigation10.RouteLeg2

/**
 * تبدیل DTO مربوط به مسیر (Leg) به مدل داخلی اپلیکیشن.
 *
 * این تابع:
 * - مسافت و زمان کل مسیر را مستقیماً از DTO دریافت می‌کند
 * - هر step خام را با استفاده از step قبلی و دو step بعدی
 *   به LegStep تبدیل می‌کند
 * - نام خروجی‌ها و مقصد را یکدست و قابل درک فارسی می‌سازد
 * - summary را بدون تغییر منتقل می‌کند و annotation را با toAnnotation تبدیل می‌کند
 * - admin را ثابت (IR / IRN)، warnings را خالی و weight را 0.0 قرار می‌دهد
 */

fun LegDto.toRouteLeg(): RouteLeg2 {

    val distance = this.distance.value
    val duration = this.duration.value

    // Labels change only on the copies passed as next, so each step's own current keeps its raw
    // name.
    val steps = this.steps.mapIndexed { index, step ->

        val previous = this.steps.getOrNull(index - 1)
        val next = this.steps.getOrNull(index + 1)
        val afterNext = this.steps.getOrNull(index + 2)

        // The first step has no previous step, so its incoming bearing defaults to 0.
        val bearingBefore = previous?.bearingAfter ?: if (index == 0) 0 else null

        val adjustedNext = when {

            // With no step after next, next is the final step and gets a destination label; the
            // last step itself gets a null next.
            afterNext == null -> {
                if (next != null && next.name.isNullOrEmpty())
                    next.copy(name = "مقصد")
                else
                    next?.copy(name = "مقصد: ${next.name}")
            }

            // An unnamed intermediate step is labelled as an exit, named after the following step
            // when that step has a name.
            next != null && next.name.isNullOrEmpty() -> {
                if (afterNext.name.isEmpty())
                    next.copy(name = "خروجی")
                else
                    next.copy(name = "خروجی به ${afterNext.name}")
            }

            else -> next
        }

        step.toStep(
            sublist2 = adjustedNext,
            previewStep = afterNext,
            bearingBefore = bearingBefore?.toInt() ?: 0
        )
    }

    return RouteLeg2(
        admins = listOf(
            LegAdmin(
                iso31661 = "IR",
                iso31661Alpha3 = "IRN"
            )
        ),
        distance = distance,
        duration = duration,
        steps = steps,
        summary = this.summary,
        viaWaypoints = emptyList(),
        annotation = this.annotation?.toAnnotation(),
        weight = 0.0
    )
}
