package v1;

/**
 * Stand-in for a library callback interface with no members.
 */
public interface b_2 {
}
