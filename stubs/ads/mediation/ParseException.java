// Stand-in for an ad SDK mediation internal: a response could not be parsed.
package ads.mediation;

/**
 * A response could not be parsed.
 */
public final class ParseException extends Exception {
}
