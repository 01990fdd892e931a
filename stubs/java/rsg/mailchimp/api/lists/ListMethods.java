// Replacement for the MailChimp API client (rsg.mailchimp.api.lists), a newsletter server that
// can't be had here: a small working list server in memory that keeps the subscribers of each
// list with their merge fields and refuses an address that is not an e-mail address.
package rsg.mailchimp.api.lists;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import rsg.mailchimp.api.Constants;
import rsg.mailchimp.api.MailChimpApiException;

public class ListMethods {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	private static final Map<String, Map<String, Map<String, String>>> lists = new HashMap<String, Map<String, Map<String, String>>>();

	/**
	 * apiKey is ignored; the real client authenticates with it.
	 */
	public ListMethods(String apiKey) {
	}

	/**
	 * doubleOptin and sendWelcome are ignored, so the member joins at once, where MailChimp's
	 * double opt-in waits for confirmation.
	 */
	public boolean listSubscribe(String listId, String emailAddress, MergeFieldListUtil mergeFields,
			Constants.EmailType emailType, boolean doubleOptin, boolean updateExisting,
			boolean replaceInterests, boolean sendWelcome) throws MailChimpApiException {
		if (emailAddress == null || !EMAIL.matcher(emailAddress).matches()) {
			throw new MailChimpApiException("Invalid Email Address: " + emailAddress);
		}
		synchronized (lists) {
			Map<String, Map<String, String>> members = lists.get(listId);
			if (members == null) {
				members = new HashMap<String, Map<String, String>>();
				lists.put(listId, members);
			}
			if (members.containsKey(emailAddress) && !updateExisting) {
				throw new MailChimpApiException(emailAddress + " is already subscribed to list " + listId);
			}
			members.put(emailAddress, new HashMap<String, String>(mergeFields.fields));
		}
		return true;
	}

	/** The merge fields of a subscriber of the list, or null when the address is not on it. */
	public Map<String, String> listMemberInfo(String listId, String emailAddress) {
		synchronized (lists) {
			Map<String, Map<String, String>> members = lists.get(listId);
			return members == null ? null : members.get(emailAddress);
		}
	}
}
