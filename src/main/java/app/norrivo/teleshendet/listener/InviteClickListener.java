package app.norrivo.teleshendet.listener;

/**
 * A tap on "invite" for the account with this id.
 */
public interface InviteClickListener {
    void onInviteClick(int accountId);
}
