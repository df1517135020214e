/*
 * Holds the user's notification preference switches. Each is a primitive boolean mapped to its
 * JSON key, so a missing key decodes as false rather than null. An instance can be built empty for
 * Gson or filled in one call through the five-argument constructor, and each flag has its own
 * getter and setter.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications
        {
        /**
         * Stored as newChapters but read and written under the key new_chapters.
         */
        @Expose
        @SerializedName("new_chapters")
        private boolean newChapters;
        @Expose
        @SerializedName("new_comments")
        private boolean newComments;
        @Expose
        @SerializedName("replies_to_my_comments")
        private boolean repliesToMyComments;
        @Expose
        @SerializedName("new_subscriptions")
        private boolean newSubscriptions;
        /**
         * The field name differs from its JSON key subscribe_to_emails; setSendEmails keeps the
         * key's name for its parameter.
         */
        @Expose
        @SerializedName("subscribe_to_emails")
        private boolean sendEmails;

        /**
         * Leaves every flag false until Gson or the setters fill it in.
         */
        public Notifications()
                {
                super();
                }


        /**
         * Argument order follows field order. Swapping two of these booleans at a call site still
         * compiles and sets the wrong preferences.
         */
        public Notifications(boolean newChapters,
                             boolean newComments,
                             boolean repliesToMyComments,
                             boolean newSubscriptions,
                             boolean sendEmails)
                {
                super();
                this.newChapters = newChapters;
                this.newComments = newComments;
                this.repliesToMyComments = repliesToMyComments;
                this.newSubscriptions = newSubscriptions;
                this.sendEmails = sendEmails;
                }

        public boolean getNewChapters()
                {
                return newChapters;
                }

        public void setNewChapters(boolean newChapters) {
        this.newChapters = newChapters;
        }
        
        public boolean getNewComments()
                {
                return newComments;
                }
        
        public void setNewComments(boolean newComments) {
        this.newComments = newComments;
        }
        
        public boolean getRepliesToMyComments()
                {
                return repliesToMyComments;
                }
        
        public void setRepliesToMyComments(boolean repliesToMyComments) {
        this.repliesToMyComments = repliesToMyComments;
        }
        
        public boolean getNewSubscriptions()
                {
                return newSubscriptions;
                }
        
        public void setNewSubscriptions(boolean newSubscriptions) {
        this.newSubscriptions = newSubscriptions;
        }

        public boolean getSendEmails()
                {
                return sendEmails;
                }

        public void setSendEmails(boolean subscribe_to_emails) {
        this.sendEmails = subscribe_to_emails;
        }

        }
