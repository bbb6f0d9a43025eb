// Stand-in for an ad SDK mediation internal: reports an ad impression.
package ads.mediation;

/**
 * Reports one impression.
 */
public interface ImpressionTracker {

    void report();
}
