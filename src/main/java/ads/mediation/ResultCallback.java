/*
 * Callback receiving either an untyped success value or a failure throwable.
 */
package ads.mediation;

public interface ResultCallback {

    void onSuccess(Object data);

    void onFailure(Throwable t);
}
