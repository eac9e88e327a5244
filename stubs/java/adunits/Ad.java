// Stand-in for the ad service: a loaded ad. None is ever loaded.
package adunits;

public class Ad {
}
