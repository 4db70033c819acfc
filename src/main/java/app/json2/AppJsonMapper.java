/*
 * Jackson ObjectMapper subclass with a builder that adds enable, disable and configure overloads
 * for the g and e_2 feature types. Each overload passes the argument through mappedFeature() and
 * applies the result to the wrapped mapper at once, so builder calls change that mapper in place.
 * copy and rebuild produce independent mappers, so settings changed on a copy do not leak back to
 * the source.
 */
package app.json2;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.MapperBuilder;

public class AppJsonMapper
    extends ObjectMapper
{
    private static final long serialVersionUID = 1L;

    /**
     * Creates its own JsonFactory, so mappers made this way never share a factory.
     */
    public AppJsonMapper() { this(new JsonFactory()); }

    /**
     * Used by copy(); it hands the source to ObjectMapper's copy constructor.
     */
    public AppJsonMapper(AppJsonMapper src)  {
        super(src);
    }

    public AppJsonMapper(JsonFactory f) {
        super(f);
    }

    /**
     * Starts from a new default mapper that the builder methods then change directly through
     * _mapper.
     */
    public static AppJsonMapperBuilder builder() {
        return new AppJsonMapperBuilder(new AppJsonMapper());
    }

    public static AppJsonMapperBuilder builder(JsonFactory jsonFactory) {
        return new AppJsonMapperBuilder(new AppJsonMapper(jsonFactory));
    }

    @Override
    public AppJsonMapper copy() {
        // This check stops a subclass that inherits copy without overriding it from silently
        // getting back a plain AppJsonMapper.
        _checkInvalidCopy(AppJsonMapper.class);
        return new AppJsonMapper(this);
    }

    // methods overridden to return better typed instance:

    /*
    /**********************************************************
    /* Access to underlying JsonFactory (re-)
    /**********************************************************
     */

    @Override
    public JsonFactory getFactory() {
        return _jsonFactory;
    }

    /**
     * Converts the argument with mappedFeature() and checks that feature on this mapper, so both
     * isEnabled overloads read the same feature state.
     */
    public boolean isEnabled(com.fasterxml.jackson.core.json.g f) {
        return isEnabled(f.mappedFeature());
    }

    public boolean isEnabled(com.fasterxml.jackson.core.json.e_2 f) {
        return isEnabled(f.mappedFeature());
    }

    /**
     * Wraps a copy, so changes made through the returned builder leave this mapper untouched.
     */
    public AppJsonMapperBuilder rebuild() {
        return new AppJsonMapperBuilder(copy());
    }

    /*
    /**********************************************************
    /* Versioned
    /**********************************************************
     */

    @Override
    public Version version() {
        // Reports the jackson-databind package version, not a version of its own.
        return com.fasterxml.jackson.databind.cfg.PackageVersion.VERSION;
    }

    /*
    /**********************************************************
    /* Extended builder class
    /**********************************************************
     */

    public static class AppJsonMapperBuilder
        extends MapperBuilder<AppJsonMapper, AppJsonMapperBuilder>
    {
        public AppJsonMapperBuilder(AppJsonMapper m) {
            super(m);
        }

        /**
         * Picks enable or disable from state; for example, configure(f, false) behaves exactly
         * like disable(f).
         */
        public AppJsonMapperBuilder configure(com.fasterxml.jackson.core.json.g f, boolean state) {
            if (state) {
                return enable(f);
            }
            return disable(f);
        }

        /**
         * Each feature is converted with mappedFeature() and disabled on the wrapped mapper at
         * once. Empty varargs change nothing, and the method returns this so calls can be chained.
         */
        public AppJsonMapperBuilder disable(com.fasterxml.jackson.core.json.g... features) {
            for (com.fasterxml.jackson.core.json.g f : features){
                _mapper.disable(f.mappedFeature());
            }
            return this;
        }

        public AppJsonMapperBuilder enable(com.fasterxml.jackson.core.json.g... features) {
            for (com.fasterxml.jackson.core.json.g f : features){
                _mapper.enable(f.mappedFeature());
            }
            return this;
        }

        /**
         * Same dispatch as the g overload: true calls enable, false calls disable.
         */
        public AppJsonMapperBuilder configure(com.fasterxml.jackson.core.json.e_2 f, boolean state) {
            if (state) {
                return enable(f);
            }
            return disable(f);
        }

        /**
         * Converts each feature with mappedFeature() and disables it right away on the wrapped
         * mapper.
         */
        public AppJsonMapperBuilder disable(com.fasterxml.jackson.core.json.e_2... features) {
            for (com.fasterxml.jackson.core.json.e_2 f : features){
                _mapper.disable(f.mappedFeature());
            }
            return this;
        }

        /**
         * Converts each feature with mappedFeature() and enables it right away on the wrapped
         * mapper.
         */
        public AppJsonMapperBuilder enable(com.fasterxml.jackson.core.json.e_2... features) {
            for (com.fasterxml.jackson.core.json.e_2 f : features){
                _mapper.enable(f.mappedFeature());
            }
            return this;
        }
    }

}
