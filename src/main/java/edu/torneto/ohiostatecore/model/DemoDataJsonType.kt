/*
 * Names three demo JSON variants: DEFAULT, ADDED and EMPTY.
 */
package edu.torneto.ohiostatecore.model

enum class DemoDataJsonType {
    DEFAULT, ADDED,EMPTY
}
