package app.certificate;

public final class PlayServicesErrors {
    public static final int common_google_play_services_unknown_issue;

    static {
        // Resource id kept as a plain int constant, assigned once in the static initializer.
        common_google_play_services_unknown_issue = 2131623981;
    }
}
