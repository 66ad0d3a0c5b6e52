/*
 * Implemented by the owner of MailAccountAdapter, which may report the same selection more than
 * once as cells rebind.
 */
package listener;

/**
 * Told when a mail provider is selected or deselected; provider is the provider id, email its url.
 */
public interface EmailSelectionListener {
    void onEmailSelected(String provider, String email);

    void onEmailDeselected(String provider);
}
