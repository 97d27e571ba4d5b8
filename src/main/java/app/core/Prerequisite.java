package app.core;

public final class Prerequisite {

    public final String id;

    public final String prerequisiteId;

    public Prerequisite(String id, String prerequisiteId) {
        RuntimeChecks.checkParameter(prerequisiteId, "prerequisiteId");
        this.id = id;
        this.prerequisiteId = prerequisiteId;
    }
}
