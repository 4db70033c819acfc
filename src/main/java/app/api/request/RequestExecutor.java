package app.api.request;

import w40.y0_2;

import app.config.AppConfig;

public interface RequestExecutor {
    /**
     * Takes no arguments, so everything the request needs comes from the implementation.
     */
    y0_2<AppConfig> execute();
}
