package t3;

import java.util.Map;

/** Stand-in for the initialisation status: each adapter's status by class name. */
public final class b_2 {
    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> b() {
        return statuses;
    }
}
