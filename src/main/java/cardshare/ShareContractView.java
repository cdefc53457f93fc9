/*
 * The adopt share callback and the unlimited-card share callback both deliver their
 * AdoptShareResponse through showShareInfo.
 */
package cardshare;

import com.dalribex.mebikeapp.data.response.cyvitro.AdoptShareResponse;

/** The invite-share screen: shows the share info (reward, invite code, share link). */
public interface ShareContractView {

    void showShareInfo(AdoptShareResponse shareResponse);
}
