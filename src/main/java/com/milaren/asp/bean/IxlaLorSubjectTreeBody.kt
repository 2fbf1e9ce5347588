/*
 * Reads a subject tree from JSON through a custom Gson deserializer and answers lookups over it.
 * The adapter flattens arrays, keeps only nodes passing isValid, and lifts nodes found under
 * unknown keys up as siblings. Each lookup walks the tree depth-first and applies the caller's
 * normalize function to codes or paths.
 */
package com.milaren.asp.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(IxlaLorSubjectTreeBody.Adapter::class)
data class IxlaLorSubjectTreeBody(
    val nodes: List<SubjectNode> = emptyList()
) {

    /**
     * Maps normalized code to trimmed id in pre-order; a duplicate code overwrites the earlier id
     * but keeps its first insertion position.
     */
    fun buildSubjectIdMap(normalize: (String?) -> String): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        fun walk(list: List<SubjectNode>) {
            for (node in list) {
                val id = node.id.trim()
                val code = normalize(node.code)
                if (id.isNotBlank() && code.isNotBlank()) {
                    out[code] = id
                }
                walk(node.children)
            }
        }
        walk(nodes)
        return out
    }

    /**
     * Same walk keyed by normalized path; nodes with a blank id or path are skipped, yet their
     * children are still visited.
     */
    fun buildSubjectPathIdMap(normalize: (String?) -> String): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        fun walk(list: List<SubjectNode>) {
            for (node in list) {
                val id = node.id.trim()
                val path = normalize(node.path)
                if (id.isNotBlank() && path.isNotBlank()) {
                    out[path] = id
                }
                walk(node.children)
            }
        }
        walk(nodes)
        return out
    }

    /**
     * targetCode is compared as given, not normalized, so it must already be in normalized form;
     * the first pre-order match wins.
     */
    fun findNodeByCode(targetCode: String, normalize: (String?) -> String): SubjectNode? {
        fun find(list: List<SubjectNode>): SubjectNode? {
            for (node in list) {
                if (normalize(node.code) == targetCode) return node
                val hit = find(node.children)
                if (hit != null) return hit
            }
            return null
        }
        return find(nodes)
    }

    fun firstSubjectChildren(): List<SubjectNode> {
        fun find(list: List<SubjectNode>): List<SubjectNode> {
            // Any valid node at this level returns the whole level's valid set, and deeper levels
            // are not searched.
            val subjectNodes = list.filter { it.isValid() }

            if (subjectNodes.isNotEmpty()) {
                return subjectNodes
            }

            // Otherwise the first subtree with a non-empty result wins; with roots A and B both
            // invalid and only B's children valid, B's valid children are returned.
            for (node in list) {
                val children = find(node.children)
                if (children.isNotEmpty()) {
                    return children
                }
            }
            return emptyList()
        }
        return find(nodes)
    }

    class Adapter : JsonDeserializer<IxlaLorSubjectTreeBody> {

        override fun deserialize(
            json: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): IxlaLorSubjectTreeBody = IxlaLorSubjectTreeBody(
            nodes = parseNodes(json)
        )

        private fun parseNodes(json: JsonElement?): List<SubjectNode> {
            // A missing children key lands here and gives an empty child list.
            if (json == null || json.isJsonNull) return emptyList()

            return if (json.isJsonArray) {
                val arr = json.asJsonArray
                arr.flatMap { parseNodes(it) }
            } else if (json.isJsonObject) {
                val obj = json.asJsonObject

                // An invalid child object is dropped together with its own children; only nodes
                // under its unknown keys survive.
                val children = parseNodes(obj.get("children"))
                var node = SubjectNode(
                    /* id = */ obj.string("id"),
                    /* path = */ obj.string("path"),
                    /* code = */ obj.string("code"),
                    /* name = */ obj.string("name"),
                    /* ename = */ obj.string("ename"),
                    /* children = */ children
                )

                // Nodes may also be nested under keys other than the known node fields
                val uncles = kotlin.run {
                    val uncles = mutableListOf<SubjectNode>()
                    for ((key, value) in obj.entrySet()) {
                        if (key !in SUBJECT_NODE_KEYS) {
                            uncles += parseNodes(value)
                        }
                    }
                    uncles
                }

                // The node comes first, then the lifted nodes; primitives fall through to an empty
                // list.
                buildList {
                    if (node.isValid()) add(node)
                    addAll(uncles)
                }

            } else emptyList()
        }
    }

    companion object {
        /**
         * All other keys are scanned for nested nodes.
         */
        private val SUBJECT_NODE_KEYS = setOf("id", "path", "code", "name", "ename", "children")
    }
}
