// Stand-in for an ad SDK mediation internal: the options an adapter is prepared with.
package ads.mediation;

/**
 * Options for preparing an adapter; nothing reads them.
 */
public final class RequestOptions {
}
