/*
 * Holds a single int constant under a resource-style name, and nothing else.
 */
package app.certificate;

public final class PlayServicesErrors {
    public static final int common_google_play_services_unknown_issue = 2131623981;
}
