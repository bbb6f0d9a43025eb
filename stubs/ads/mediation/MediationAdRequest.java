// Stand-in for an ad SDK mediation internal: one mediated ad request.
package ads.mediation;

/**
 * A mediated ad request; nothing reads its contents.
 */
public final class MediationAdRequest {
}
