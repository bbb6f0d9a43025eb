// Stand-in for an ad SDK mediation internal: the local side of a RemoteInitListener.
package ads.mediation;

/**
 * A RemoteInitListener implemented in this process; subclasses say what to do.
 */
public abstract class InitListenerStub implements RemoteInitListener {
}
