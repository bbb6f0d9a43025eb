/*
 * Concrete BaseAdapter subclass that adds no members or overrides.
 */
package ads.mediation;

public class AdapterStub extends BaseAdapter {}
