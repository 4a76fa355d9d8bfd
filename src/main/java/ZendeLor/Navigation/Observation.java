package ZendeLor.Navigation;

/**
 * One observation, the type of anData.obs.
 */
public class Observation {
}
