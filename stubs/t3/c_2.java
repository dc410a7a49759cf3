package t3;

/** Stand-in: told when mobile ads initialisation completes. */
public interface c_2 {
    void a(b_2 status);
}
