package app.core;

import converters.typed.TypedConverter;

import ratio.ErrorHandler;

import executors.TaskExecutor;

import java.util.List;
import java.util.Map;

import app.sdk.core.plugin.ConfigPlugin;

public class ClientConfig {

    public final interceptors.Interceptor interceptor;
    public final ErrorHandler handler;
    public final converters.string.StringConverter decoder;
    public final encoding.Encoder encoder;
    public final int retryCount;
    public final TaskExecutor executor;
    public final converters.thread.ThreadConverter resolver;
    public final boolean strict;
    public final boolean enabled;
    public final boolean debug;
    public final String tag;
    public final String prefix;
    public final int minLevel;
    final Map<Class<?>, TypedConverter<?>> adapters;
    public final List<ConfigPlugin> plugins;

    ClientConfig(ClientConfigBuilder builder){

        // Assigning the primitive and string fields.
        this.minLevel=builder.minLevel;
        this.tag=builder.tag;
        this.enabled=builder.enabled;
        this.debug=builder.debug;
        this.prefix=builder.prefix;
        this.retryCount=builder.retryCount;
        this.strict=builder.strict;

        // Assigning the object fields.
        this.handler=builder.handler;
        this.decoder=builder.decoder;
        this.encoder=builder.encoder;
        this.resolver=builder.resolver;
        this.interceptor=builder.interceptor;
        this.executor=builder.executor;

        // Assigning the collections.
        this.adapters=builder.adapters;
        this.plugins=builder.plugins;
    }

    /**
     * Returns true if the given level is at or above the configured minimum level.
     */
    boolean isAtLeast(int level)
    {
        return level >=minLevel;
    }


    @SuppressWarnings("unchecked")
    public <T>TypedConverter<? super T> findAdapter(T object){

        // If there is no collection of adapters present then return null.
        if(adapters==null)
        {
            return null;
        }

        Class<?> objectClass=object.getClass();

        // Loop through the adapters list until one handling that object type is found or you have
        // no more super classes to check in which case you return null.
        TypedConverter<? super T> adapter;
        do
        {
            // Getting the adapter associated with the current class.
            adapter=(TypedConverter<? super T>)adapters.get(objectClass);

            // Getting the immediate super class of the current class.
            objectClass=objectClass.getSuperclass();
        }
        // Continue while no adapter is found and a superclass remains.
        while(adapter==null&&objectClass!=null);

        return adapter;
    }

}
