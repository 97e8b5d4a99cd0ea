/*
 * Creates threads as ContextThread instances that carry the module's application context, and
 * names each one with a fixed prefix plus a counter.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.BaseModule;

import java.util.concurrent.ThreadFactory;

/**
 * Application thread factory which fix a name to all threads created.
 * 
 */
public final class AppThreadFactory implements ThreadFactory {

    private final BaseModule module;

    public AppThreadFactory(BaseModule module) {
        this.module = module;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new ContextThread(module.applicationContext, runnable);
        // The suffix is the current value of the static BaseModule.threadCount, which then goes up
        // by one, so names count up across all factories.
        thread.setName("joanpujol" + BaseModule.threadCount++);
        return thread;
    }
}
