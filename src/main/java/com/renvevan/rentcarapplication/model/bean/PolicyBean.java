/*
 * No field has @SerializedName, so Gson matches the asset's keys top_title, policy_data, title and
 * content against the Java field names exactly. Renaming a field would leave it null after
 * parsing.
 */
package com.renvevan.rentcarapplication.model.bean;

import java.util.List;

/**
 * Content of the policy.json asset: a title and its sections.
 */
public class PolicyBean {
    /**
     * top_title has a setter but no getter.
     */
    private String top_title;
    private List<DataDTO> policy_data;

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public List<DataDTO> getPolicy_data() {
        return policy_data;
    }

    public void setPolicy_data(List<DataDTO> policy_data) {
        this.policy_data = policy_data;
    }

    public static class DataDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
