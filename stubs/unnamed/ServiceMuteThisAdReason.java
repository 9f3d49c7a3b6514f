// Stand-in for the ad service's side of MuteThisAdReason, which these machines don't have: it
// answers the description and id it was given.
package unnamed;

public class ServiceMuteThisAdReason extends MuteThisAdReasonStub {

    private final String description;
    private final String id;

    public ServiceMuteThisAdReason(String description, String id) {
        this.description = description;
        this.id = id;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
