/*
 * Holds one tsukkomu as Gson reads it from JSON, with each field bound to the snake_case key in
 * its @SerializedName. @Expose only takes effect when the Gson instance excludes unannotated
 * fields.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tsukkomu {

      @SerializedName("id")
      @Expose
      public Integer id;
      @SerializedName("owned")
      @Expose
      public boolean owned;
      @SerializedName("body")
      @Expose
      public String body;
      @SerializedName("page_id")
      @Expose
      public long pageId;
      @SerializedName("pos_x")
      @Expose
      public float posX;
      @SerializedName("pos_y")
      @Expose
      public float posY;
      @SerializedName("created_at")
      @Expose
      public String createdAt;
      @SerializedName("updated_at")
      @Expose
      public String updatedAt;

      public Integer getId(){ return this.id;}

}
