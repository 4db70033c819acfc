/*
 * Helpers for a KSP processor that turn a function declaration into an import path and a
 * no-argument call, read an annotation's name argument, and write text to generated output.
 */
package ksp.util

import com.google.devtools.ksp.symbol.KSFunctionDeclaration
import java.io.OutputStream
import kotlin.reflect.KClass

fun KSFunctionDeclaration.imports(): List<String> {
    return listOf("${packageName.asString()}.${simpleName.asString()}")
}

fun KSFunctionDeclaration.isValid(): Boolean {
    return parameters.isEmpty()
}

fun KSFunctionDeclaration.declaration(): String {
    return "${simpleName.asString()}()"
}

/**
 * Throws if no annotation matches by short name or the match has no name argument.
 */
fun KSFunctionDeclaration.annotationNameParameter(
    annotationClass: KClass<*>,
): String = annotations.first {
    it.shortName.asString() == annotationClass.simpleName.toString()
}.arguments.first {
    it.name?.asString() == "name"
}.value as String

operator fun OutputStream.plusAssign(text: String) {
    write(text.toByteArray())
}
