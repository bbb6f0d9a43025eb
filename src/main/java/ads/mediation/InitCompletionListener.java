/*
 * A multi-role callback that keeps one untyped target and casts it to a different type in each
 * interface method. Only the methods that match the object supplied at construction may be called,
 * because any other method throws ClassCastException on its cast. The target may be an impression
 * tracker, a request holder, shared adapter state, an init config or a remote init listener.
 * Remote failures are logged rather than propagated.
 */
package ads.mediation;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import wrapping.ObjectWrapper;

public final class InitCompletionListener implements InitializationCompleteCallback, ServiceListener, InitCallback, ServiceCallback, ErrorListener, ResultListener {

    // The wrapped object's type depends on which of the implemented callbacks is in use.
    public Object target;

    public InitCompletionListener() {
        this.target = null;
    }

    public InitCompletionListener(final Object target) {
        this.target = target;
    }

    public InitCompletionListener(final RemoteInitListener listener) {
        this.target = listener;
    }

    @Override
    public final boolean dispatch(final String message) {
        // Each call starts a fresh thread and returns true at once, before that thread has done
        // anything.
        final CallbackThread callbackThread = new CallbackThread(message);
        callbackThread.start();
        return true;
    }

    @Override
    public final Object apply(final Object b) {
        final ImpressionTracker obj = (ImpressionTracker) this.target;
        // Reporting is skipped unless the flag is true, and the input is returned unchanged either
        // way, so apply acts as a pass-through.
        if ((Boolean) FeatureFlags.flag.get()) {
            obj.report();
        }
        return b;
    }

    @Override
    public final void accept(Object o) {
        final AdRequestHolder adRequestHolder = (AdRequestHolder) this.target;
        final AdResponseHandler adResponseHandler = (AdResponseHandler) o;
        adResponseHandler.handle(adRequestHolder.request, adRequestHolder.extra);
    }

    @Override
    public final void onCleared() {
        // Locking on the AdapterState object itself makes clearing and setting result exclusive
        // with any other code synchronized on that object.
        synchronized ((AdapterState) this.target) {
            final AdapterState adapterState = (AdapterState) this.target;
            adapterState.result = null;
        }
    }

    @Override
    public final void onResult(Object result) {
        synchronized ((AdapterState) this.target) {
            final AdapterState adapterState = (AdapterState) this.target;
            // onAttached runs while the lock is still held, so a concurrent onCleared cannot null
            // result between the assignment and the call.
            adapterState.result = (InitResult) result;
            ((AdapterState) this.target).result.onAttached();
        }
    }

    @Override
    public final void initialize(final boolean b, final Context context, final RequestOptions requestOptions) throws AdapterLoadException {
        final InitConfig initConfig = (InitConfig) this.target;

        try {
            ((AdapterWrapper) initConfig.adapter).setEnabled(b);
            final AdapterWrapper adapterWrapper = (AdapterWrapper) initConfig.adapter;

            try {
                adapterWrapper.adapter.updateContext(new ObjectWrapper<>(context));
            } catch (Throwable throwable) {
                throw new AdapterInitException(throwable);
            }

        } catch (AdapterInitException ex) {
            // The original throwable from updateContext is unwrapped and rethrown as the checked
            // AdapterLoadException this method declares.
            throw new AdapterLoadException(ex.getCause());
        }
    }

    @Override
    public final void onInitializationSucceeded() {
        try {
            ((RemoteInitListener) this.target).onSucceeded();
        } catch (RemoteException e) {
            String methodName = "";
            SdkLog.logError(methodName, e);
        }
    }

    @Override
    public final void onInitializationFailed(String description) {
        String description2 = description;
        try {
            ((RemoteInitListener) this.target).onFailed(description2);
        } catch (RemoteException e) {
            String methodName = "";
            SdkLog.logError(methodName, e);
        }
    }

}
