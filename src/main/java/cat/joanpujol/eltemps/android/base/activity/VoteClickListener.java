/*
 * Handles clicks from VoteActivity's four buttons by comparing the clicked view against each
 * button field. Yes, no and already-voted stop future vote offers, log their choice and close the
 * activity. Remember only logs and closes.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.view.View;

import unnamed.Analytics;
import unnamed.VoteOfferPolicy;

/**
 * Listener used as on click listener for buttons of VoteActivity
 *
 */
final class VoteClickListener implements View.OnClickListener
{
   final VoteActivity activity;

   VoteClickListener(VoteActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {
      if (v == activity.yesButton)
      {
         activity.voteTracker.stopAsking(VoteOfferPolicy.voteOfferKey);
         Analytics.logEvent("voteDialog", "option", "vote");
         activity.finish();
         // finish() only schedules the close, so openVoteUrl still runs afterwards and starts the
         // view intent.
         activity.openVoteUrl();
      }
      else if (v == activity.noButton)
      {
         activity.voteTracker.stopAsking(VoteOfferPolicy.voteOfferKey);
         Analytics.logEvent("voteDialog", "option", "no");
         activity.finish();
      }
      else if (v == activity.alreadyVotedButton)
      {
         activity.voteTracker.stopAsking(VoteOfferPolicy.voteOfferKey);
         Analytics.logEvent("voteDialog", "option", "already_voted");
         activity.finish();

      }
      else if (v == activity.rememberButton)
      {
         // Unlike the other options, stopAsking is not called for the vote offer key here.
         Analytics.logEvent("voteDialog", "option", "remember");
         activity.finish();
      }
   }
}
