/*
 * Flattens a possibly nested Formattable tree into a list of its field directives, in depth-first
 * order. directivesOf starts an empty list, lets collectDirectives walk the tree and append to it,
 * then returns the built list. The walk checks the concrete kind of each node and either records
 * one directive or recurses into the formats that node contains.
 */
package format.field;

import java.util.List;

/**
 * [kt] public final class FormatDirectives 
 */
public final class FormatDirectives {
    /**
     * [kt] fun <T> Formattable<T>.directivesOf () : List<FieldDirective<T>>
     */
    public static final <T> List<FieldDirective<T>> directivesOf(Formattable<? super T> format) {
        List directives = i30.e0_2.createListBuilder();
        FormatDirectives.collectDirectives(directives, format);
        return i30.e0_2.build(directives);
    }

    /**
     * [kt] fun <T> collectDirectives (directives: MutableList<FieldDirective<T>>, 
     * [kt] f: Formattable<T>) : Unit
     */
    public static final <T> void collectDirectives(List<FieldDirective<T>> directives, Formattable<? super T> f) {
        // A DirectiveHolder is a leaf: its single directive is appended and nothing below it is
        // visited.
        if (f instanceof DirectiveHolder) {
            FieldDirective directive = ((DirectiveHolder) f).getDirective();
            directives.add(directive);
        } else if (f instanceof FormatGroup) {
            for (FormatSet element : (List<FormatSet>) ((FormatGroup) f).getFormats()) {
                FormatDirectives.collectDirectives(directives, element);
            }
        } else if (!(f instanceof SkippedFormat)) {
            Formattable inner;
            if (f instanceof WrappedFormat) {
                inner = ((WrappedFormat) f).getFormat();
                FormatDirectives.collectDirectives(directives, inner);
            } else if (f instanceof CompositeFormat) {
                // The main format is walked before the other formats, so its directives come first
                // in the result.
                CompositeFormat<? super T> composite = (CompositeFormat) f;
                inner = composite.getMainFormat();
                FormatDirectives.collectDirectives(directives, inner);
                for (Formattable element : (Iterable<Formattable>) composite.getFormats()) {
                    FormatDirectives.collectDirectives(directives, element);
                }
            } else if (f instanceof SafeFormat) {
                inner = ((SafeFormat) f).getFormat();

                try {
                    FormatDirectives.collectDirectives(directives, inner);
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
    }
}
