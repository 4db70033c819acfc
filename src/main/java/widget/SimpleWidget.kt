package widget

/** Names the layout a SimpleLayout inflates and, when not empty, its R.styleable attribute set. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SimpleWidget(val layout: Int, val attrName: String = "")
