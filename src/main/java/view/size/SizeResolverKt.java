package view.size;

public final class SizeResolverKt {

    /**
     * Return a [SizeResolver] that always returns the same [size].
     */
    public static final SizeResolver create(Size size) {
        return new FixedSizeResolver(size);
    }
}
