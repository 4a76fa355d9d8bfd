package ZendeLor.Navigation;

/**
 * Labels of the sight's limb (indexed by limb + 1) and of its reference (indexed by reference).
 */
public class navigationStringsData {
    // Altura.AltitudeLimb's order: limb -1 upper, 0 center, +1 lower
    public static String[] limbStr = {"Upper limb", "Center", "Lower limb"};
    // Altura.ObsReference's order
    public static String[] hsRefStr = {"Sea horizon", "Bubble horizon", "Artificial horizon", "Zenith distance"};
}
