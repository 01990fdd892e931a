// Replacement for the MailChimp API client (rsg.mailchimp.api): the error the server answers with.
package rsg.mailchimp.api;

public class MailChimpApiException extends Exception {
	public MailChimpApiException(String message) {
		super(message);
	}
}
