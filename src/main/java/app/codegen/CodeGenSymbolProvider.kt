/*
 * Serves as the KSP entry point. For each processing environment it builds a CodeGenProcessor from
 * default CodeGenOptions and the environment's code generator, then wraps it in the
 * CodeGenSymbolProcessor that KSP runs.
 */
package app.codegen

import app.codegen.processor.CodeGenOptions
import app.codegen.processor.CodeGenProcessor
import app.codegen.processor.CodeGenSymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class CodeGenSymbolProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        val processor = CodeGenProcessor(
            CodeGenOptions(),
            environment.codeGenerator
        )
        return CodeGenSymbolProcessor(processor)
    }
}
