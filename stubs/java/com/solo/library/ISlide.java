// Stand-in for the slide-item library (com.solo.library): a small working replacement written from the app's calls.
package com.solo.library;

/** A row that can slide open to show the views behind it. */
public interface ISlide {
    void open();

    void close();
}
