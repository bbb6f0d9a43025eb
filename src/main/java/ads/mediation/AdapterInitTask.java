/*
 * Initializes one mediation adapter on run and reports any failure to a remote init listener. The
 * context comes from the AdapterManager's contextRef, falling back to its appContext when that
 * yields null. Every throwable from the adapter's initialize call is wrapped in
 * AdapterInitException, caught once, and turned into an onFailed call naming the adapter class. A
 * RemoteException from that report is logged and not rethrown.
 */
package ads.mediation;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import wrapping.ObjectWrapper;

public final class AdapterInitTask implements Runnable {

    public final AdapterManager adapterManager;
    public final AdapterWrapper wrapper;
    public final RemoteInitListener listener;
    public final List extras;
    public final String adapterClassName;

    public AdapterInitTask(AdapterManager adapterManager, AdapterWrapper wrapper, InitListenerStub listener, ArrayList extras, String adapterClassName) {
        this.adapterManager = adapterManager;
        this.wrapper = wrapper;
        this.listener = listener;
        this.extras = extras;
        this.adapterClassName = adapterClassName;
    }

    @Override
    public final void run() {
        AdapterWrapper wrapper = this.wrapper;
        RemoteInitListener listener = this.listener;
        List extras = this.extras;
        String adapterClassName = this.adapterClassName;
        AdapterManager adapterManager = this.adapterManager;

        try {
            // Prefer the current context, fall back to the stored one
            Context context = (Context) adapterManager.contextRef.get();
            if (context == null) {
                context = adapterManager.appContext;
            }

            try {
                // The context crosses to the adapter wrapped in an ObjectWrapper, while the
                // listener and extras are passed as they are.
                wrapper.adapter.initialize(new ObjectWrapper<>(context), listener, extras);
            } catch (Throwable throwable) {
                // Wrapping every throwable, errors included, sends all initialize failures to the
                // single handler below.
                throw new AdapterInitException(throwable);
            }
        } catch (AdapterInitException e) {
            try {
                String message = "Failed to initialize adapter. " + adapterClassName + " does not implement the initialize() method.";
                // If reporting the failure itself fails remotely, the exception is logged and run
                // still returns normally.
                listener.onFailed(message);
            } catch (RemoteException e2) {
                String methodName = "";
                SdkLog.logError(methodName, e2);
            }
        }
    }
}
