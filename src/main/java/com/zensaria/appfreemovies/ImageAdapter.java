/*
 * Declares a class with no members.
 */
package com.zensaria.appfreemovies;

public class ImageAdapter {
}
