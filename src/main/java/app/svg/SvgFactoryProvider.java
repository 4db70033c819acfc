/*
 * Supplies an SVG factory configuration to the mime-type factory registry and takes its priority
 * from the shared defaults for this provider.
 */
package app.svg;

import app.mimetype.FactoryProvider;
import app.mimetype.MimeTypeDefaults;

import svg.SvgFactory;

public final class SvgFactoryProvider implements FactoryProvider {
    @Override // app.mimetype.FactoryProvider
    public int priority() {
        return MimeTypeDefaults.priorityOf(this);
    }

    @Override // app.mimetype.FactoryProvider
    public SvgFactory.Config factory() {
        return new SvgFactory.Config(false, false, false, 7, null);
    }
}
