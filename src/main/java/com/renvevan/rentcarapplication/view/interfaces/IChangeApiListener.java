/*
 * Single-method callback that passes an API string to its implementer.
 */
package com.renvevan.rentcarapplication.view.interfaces;

public interface IChangeApiListener {

    void changeApi(String apiStr);

}
