/*
 * Converts a decoded StepDto into a LegStep, building banner instructions from the step passed as
 * sublist2 and putting the caller's bearingBefore into the maneuver. With a non-null previewStep
 * there is one banner, at sublist2's distance. Without one there are two, at this step's distance
 * less 20 (kept at zero or more) and at up to 20. Voice instructions map through
 * toVoiceInstruction, and driving side, mode and weight are fixed.
 */
package app.domain.enums

import app.navigation10.BannerComponent
import app.navigation10.LegStep
import app.navigation10.LegStepBannerInstruction
import app.navigation10.LegStepIntersection
import app.navigation10.LegStepManeuver
import app.navigation10.PrimaryBanner

// mapper
fun StepDto.toStep(
    sublist2: StepDto?,
    previewStep: StepDto?,
    bearingBefore: Int
): LegStep {

    // With a null sublist2 the text is "null", but the banner list then stays empty, so these
    // components go unused.
    val bannericons: List<BannerComponent> = listOf(
        BannerComponent(
            text = sublist2?.name.toString(),
            type = "text"
        )
    )

    // the exit number is only shown for a non-zero exit
    val bannericonsResult =
        if (sublist2?.exit != 0) {
            // Exit 2 gives the components name and "2". Exit 0 keeps only the name. A null
            // sublist2 also passes the check, because null != 0.
            bannericons + BannerComponent(
                text = sublist2?.exit.toString(),
                type = "exit-number",
            )
        } else {
            bannericons
        }.toMutableList()


    val bannerInstructionList: MutableList<LegStepBannerInstruction> =
        if (sublist2 != null) {
            //tambah banner instructions
            listOf(
                LegStepBannerInstruction(
                    //jarak buat show banner instructionnya
                    if (previewStep != null) { //klo step sebelumnya gk kosong jarak nya jadi
                        // This uses sublist2's own distance, not this step's.
                        sublist2.distance.value
                    } else {
                        // A 150 m step gives max(130, 0) = 130, and a 15 m step gives 0.
                        minOf(
                            maxOf(
                                this.distance.value - 20,
                                0.0
                            ), this.distance.value
                        )
                    },
                    PrimaryBanner(
                        components = bannericonsResult,
                        modifier = sublist2.modifier,
                        text = sublist2.name,
                        type = sublist2.type
                    )
                )
            ).toMutableList()
        } else {
            mutableListOf()
        }

    // This adds a second banner at 20 m, or at the whole step when it is shorter, so a 150 m step
    // ends up with banners at 130 and 20.
    if (sublist2 != null && previewStep == null) {
        bannerInstructionList.add(
            LegStepBannerInstruction(
                minOf(20.0, this.distance.value),
                PrimaryBanner(
                    components = bannericonsResult,
                    modifier = sublist2.modifier,
                    text = sublist2.name,
                    type = sublist2.type
                )
            )
        )
    }

    // A missing list becomes empty, not null.
    val voiceInstructions =
        voiceInstructions?.map { it.toVoiceInstruction() }
            ?: emptyList()

    // Both locations list latitude before longitude. A null bearingAfter becomes 0, and any other
    // value is cut toward zero by toInt.
    return LegStep(
        //distance
        distance = this.distance.value,

        //duration
        duration = this.duration.value,

        //geometry
        geometry = this.geometry,

        //name(jalan)
        name = this.name,

        //driving side
        drivingSide = "right",

        //point lokasi
        `intersections` = listOf(
            LegStepIntersection(
                location = listOf(
                    this.startLocation.latitude,
                    this.startLocation.longitude
                )
            )
        ),

        bannerInstructions = bannerInstructionList,

        maneuver = LegStepManeuver(
            bearingAfter = this.bearingAfter?.toInt() ?: 0,
            bearingBefore = bearingBefore,
            exit = this.exit,
            instruction = this.instruction,
            location = listOf(
                this.startLocation.latitude,
                this.startLocation.longitude
            ),
            modifier = this.modifier,
            type = this.type
        ),

        mode = "driving",
        rotaryName = this.rotaryName,
        weight = 0.0,
        voiceInstructions = voiceInstructions


    )
}
