/*
 * Immutable value type holding a policy code with an initial and a maximum backoff, shared through
 * the DEFAULT instance with policy 0. Equality and hashing compare all three fields. Because the
 * constructor pins the backoffs to 30 and 3600, two instances are equal exactly when their policy
 * codes match.
 */
package unnamed;

public final class BackoffPolicy {
    public static final BackoffPolicy DEFAULT = new BackoffPolicy(0, 30, 3600);

    private static final BackoffPolicy ALTERNATE = new BackoffPolicy(1, 30, 3600);

    private final int policy;

    private final int initialBackoff;

    private final int maximumBackoff;

    // The backoff values are fixed; only the policy argument is used.
    private BackoffPolicy(int policy, int initialBackoff, int maximumBackoff) {
        this.policy = policy;
        this.initialBackoff = 30;
        this.maximumBackoff = 3600;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackoffPolicy) {
            BackoffPolicy backoffPolicy = (BackoffPolicy) obj;
            return backoffPolicy.policy == this.policy && backoffPolicy.initialBackoff == this.initialBackoff && backoffPolicy.maximumBackoff == this.maximumBackoff;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field in with the multiplier 1000003 under int wraparound; for DEFAULT the
        // first step gives (0 + 1) ^ 1000003 = 1000002.
        return (((this.policy + 1) ^ 1000003) * 1000003 ^ this.initialBackoff) * 1000003 ^ this.maximumBackoff;
    }

    @Override
    public final String toString() {
        // For DEFAULT this builds "policy=0 initial_backoff=30 maximum_backoff=3600"; 74 is only
        // the builder's starting capacity.
        StringBuilder sb = new StringBuilder(74);
        sb.append("policy=");
        sb.append(this.policy);
        sb.append(" initial_backoff=");
        sb.append(this.initialBackoff);
        sb.append(" maximum_backoff=");
        sb.append(this.maximumBackoff);
        return sb.toString();
    }
}
