// Replacement for the MailChimp API client (rsg.mailchimp.api), a newsletter server that can't be
// had here: the constants the app passes.
package rsg.mailchimp.api;

public class Constants {
	public enum EmailType { html, text, mobile }
}
