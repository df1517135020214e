/*
 * Describes a report reason with id, title, description and key, mapped by @SerializedName. It has
 * no @Expose, so a Gson instance that requires @Expose would skip these fields.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportCategory
        {
        @SerializedName("title")
        public String mName;
        @SerializedName("description")
        public  String mDesc;
        @SerializedName("key")
        public String mKey;
        @SerializedName("id")
        public int mId;

        /**
         * Copies the name into the description and leaves mKey null.
         */
        private ReportCategory(int id, String name)
            {
            mId = id;
            mName = name;
            mDesc = name;
            }

        /**
         * Builds a new fixed list on each call, holding six categories with ids 1 to 6.
         */
        public static  ArrayList<ReportCategory> getDebugList()
            {
            ArrayList<ReportCategory> out = new ArrayList<ReportCategory>();
            out.add(new ReportCategory(1, "Explicit Sexual Content"));
            out.add(new ReportCategory(2, "Explicit Violent Content"));
            out.add(new ReportCategory(3, "Malicious Content"));
            out.add(new ReportCategory(4, "Duplicitous content"));
            out.add(new ReportCategory(5, "Dangerous content"));
            out.add(new ReportCategory(6, "Copyright Violation"));

            return out;
            }

        }
