package ir.dorravo.internal.init

/**
 * Dependencies refer to other descriptors by name, so each entry must match a name exactly.
 */
internal class ComponentDescriptor(
        /**
         * Unique name of the component.
         */
        val name: String,

        /**
         * Class name of the component's initializer.
         */
        val initializerClass: String,

        /**
         * Names of the other components that are required by the current component.
         */
        val dependencies: List<String> = emptyList())
