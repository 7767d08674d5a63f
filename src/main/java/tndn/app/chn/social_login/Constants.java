/*
 * Shared constants for Sina social login: the app key, the redirect address and a comma-separated
 * list of requested permission scopes.
 */
package tndn.app.chn.social_login;

public interface Constants {

	public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";

	public static final String SINA_REDIRECT_URL = "http://www.app.example";

	public static final String SINA_SCOPE = 
			"email,direct_messages_read,direct_messages_write,"
					+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
					+ "follow_app_official_microblog," + "invitation_write";
}
