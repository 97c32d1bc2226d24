/*
 * Package-private bag of values for constructing a ClientConfig; fields keep Java defaults until
 * assigned, so the empty builder LoggerFactory passes gives level 0, false flags and null
 * handlers, converters, maps and plugin lists.
 */
package app.core;

import converters.typed.TypedConverter;

import ratio.ErrorHandler;

import executors.TaskExecutor;

import java.util.List;
import java.util.Map;

import app.sdk.core.plugin.ConfigPlugin;

/** The values a ClientConfig is built from; unset ones stay null, 0 or false. */
class ClientConfigBuilder {

    int minLevel;
    String tag;
    boolean enabled;
    boolean debug;
    String prefix;
    int retryCount;
    boolean strict;
    ErrorHandler handler;
    converters.string.StringConverter decoder;
    encoding.Encoder encoder;
    converters.thread.ThreadConverter resolver;
    interceptors.Interceptor interceptor;
    TaskExecutor executor;
    Map<Class<?>, TypedConverter<?>> adapters;
    List<ConfigPlugin> plugins;
}
