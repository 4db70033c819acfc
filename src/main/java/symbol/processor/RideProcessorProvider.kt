/*
 * Serves as the provider KSP calls to build the processor: it wires a resolver and the
 * environment's code generator into CodeGeneratorImpl, then wraps that in SymbolProcessorAdapter
 * for KSP to drive.
 */
package symbol.processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider
import symbol.codegen.CodeGeneratorImpl
import symbol.codegen.SymbolProcessorAdapter
import symbol.codegen.SymbolResolver

public class RideProcessorProvider : SymbolProcessorProvider {
    public override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        // Created anew on each create call, so no resolver state is shared between processor
        // instances.
        val symbolResolver = SymbolResolver()
        val generatorImpl = CodeGeneratorImpl(
            symbolResolver = symbolResolver,
            codeGenerator = environment.codeGenerator
        )
        return SymbolProcessorAdapter(generator = generatorImpl)
    }
}
