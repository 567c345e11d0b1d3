package ai.amani.base.utility;

import datamanager.model.customer.Rule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppUtility {
    /**
     * Builds 11 characters, each taken from the 36 digits and lowercase letters. nextInt(36) keeps
     * the index in 0..35.
     */
    public static String random() {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder(11);
        int randomLength = 11;
        char tempChar;
        for (int i = 0; i < randomLength; i++) {
            tempChar = "0123456789qwertyuiopasdfghjklzxcvbnm".charAt(generator.nextInt(36));
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }

    /**
     * Sorts the given list in place by ascending sort order and returns the same list, so the
     * caller's list is reordered.
     */
    public static ArrayList<Rule> sort(ArrayList<Rule> inlist) {

        Collections.sort(inlist, new Comparator() {
            public int compare(Object o1, Object o2) {
                Rule p1 = (Rule) o1;
                Rule p2 = (Rule) o2;
                return p1.getSortOrder().compareTo(p2.getSortOrder());
            }
        });

        return inlist;
    }

    /**
     * Creating a request body from string.
     *
     * @param descriptionString to be created request body.
     * @return A requestBody which is required to create request parameters.
     */

    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);

    }

    /**
     * Creating a request body from string.
     *
     * @param latitude,longitude to be created request body.
     * @return A requestBody which is required to create request parameters.
     */

    public static RequestBody createPartFromString(String latitude, String longitude) {
        // Joins the two values with a comma. For example, "41.0" and "29.0" give "41.0,29.0".
        return RequestBody.create(MultipartBody.FORM, latitude + "," + longitude);

    }

}
