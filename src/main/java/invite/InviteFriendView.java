package invite;

/** The invite-friends screen (InviteFriendActivity); the presenter fills its public fields. */
public interface InviteFriendView {
}
